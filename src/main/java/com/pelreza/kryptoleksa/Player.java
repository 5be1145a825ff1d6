package com.pelreza.kryptoleksa;

import java.io.Serializable;

/**
 * Serializable without serialVersionUID, so changing fields breaks reading previously serialized
 * players.
 */
public class Player implements Serializable{

	private String name;
	private String email;
	
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	


}
