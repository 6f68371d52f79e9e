package com.telmetor.common.util;

public class Cedula 
{ 
	static final int TOTAL_PROVINCES=24, MULT=2;

	public static void main( String [ ] args ) { 
		String cedula = "2300000391";   		
		System.out.println ( validate(cedula) ); 
	}
	
	/**
	 * Accepts only a ten-digit string whose first two digits are at most TOTAL_PROVINCES and whose
	 * last digit matches a check digit computed from the first nine. A null argument throws
	 * NullPointerException at the length check.
	 */
	public static boolean validate(String identificationNumber)
	{
		boolean correcta = false;
		int totalEven = 0, totalOdd = 0,totalValidNumbers;
		int verifier,digit;
		String totalString;

		if(identificationNumber.length()!=10)//Verifica que la longitud sea diez
		{
			return correcta;
		}
		
		try 
		{     
	         Long.parseLong(identificationNumber);// Verifica que sea un dato numerico
	         Integer.parseInt(""+identificationNumber.charAt(0));// Verifica que no empiece con signo
	    }
		catch (NumberFormatException e) 
		{    
			return correcta;
	    }
		
		String province = identificationNumber.substring(0, 2);//valida las dos primeras letras de ingreso de la provincia     
		
		if ( Integer.parseInt(province) > TOTAL_PROVINCES )//Verifica que los dos primeros dígitos correspondan a una provincia
		{	
	    	return correcta;
		}
	
		//Recorre el identificationNumber ingresado para separar los exponente que deben de ser multiplicados por dos de las que no son
		totalValidNumbers = identificationNumber.length()-1;
		verifier = Integer.parseInt(""+identificationNumber.charAt(9));//Verifica el ultimo dígito de la cédula

	    // Only indexes 0 to 8 feed the sum, because index 9 is the check digit being verified.
	    for ( int i = 0; i < totalValidNumbers; i++ ){
	    	digit = Integer.parseInt(""+identificationNumber.charAt(i));
	    		    	 
	        if ( i % 2 == 0 ) 
	        { // Las posiciones pares se multiplican por dos y se restan nueve si pasan de nueve
	        	int mult = digit * MULT;
	        	// Example: digit 7 doubles to 14, which becomes 5.
	        	if ( mult > 9 ) mult = mult - 9;
	        		totalEven += mult;

	        } 
	        else 
	        {
	        	totalOdd += digit;// Las posiciones impares suman directamente.              
	        }
	   }
	    
	   int total = totalEven + totalOdd;
	   
	   // The sum is at most 81, so total+10 always has two digits. Its first digit gives the next
	   // multiple of ten above total: total 17 gives "27", and 20 - 17 = 3.
	   totalString = String.valueOf(total+10);

	   if ( totalString.length() > 1 ) 
	   {

		   int first = Integer.parseInt(""+totalString.charAt(0));
		   total = Integer.parseInt("" + (first) + "0") - total;
		   
		   // A total that is already a multiple of ten yields 10 here, which maps to check digit
		   // 0.
		   if (total == 10 ) total = 0;
	   }

	   if ( total == verifier )correcta = true; 
			    	
	return correcta;
	}
}
