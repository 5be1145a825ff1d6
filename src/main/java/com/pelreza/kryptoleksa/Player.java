/*
 * Serializable holder of a name and a meaning string, each null until its setter is called.
 */
package com.pelreza.kryptoleksa;

import java.io.Serializable;

public class Player implements Serializable{

	private String name;
	private String meaning;
	
	public String getMeaning() {
		return meaning;
	}
	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	


}
