package com.pelreza.kryptoleksa;

/**
 * Plain field holder with package access and no checks.
 */
class WordRow { 
	String textOne;
	String textTwo;  
	int categoryId;
	int rowId;
	 
	

	
}
