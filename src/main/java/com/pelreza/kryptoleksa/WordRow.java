/*
 * Package-private record of a name, date, score and rank, with no methods.
 */
package com.pelreza.kryptoleksa;

class WordRow { 
	String name;
	String date;  
	int score;
	int rank;
	 
	

	
}
