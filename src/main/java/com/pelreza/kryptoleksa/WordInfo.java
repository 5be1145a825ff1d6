package com.pelreza.kryptoleksa;

/**
 * Plain holder; length is set separately and is not derived from word.
 */
public class WordInfo { 

	private String word;
	private String meaning;
	private int length;
	private String answer;
	private String clue;

	
	public String getWord(){
		return word;
	}
	
	public void setLength(int length){
		this.length = length;
	}
	
	/**
	 * Sets word, not meaning, despite the parameter name.
	 */
	public void setWord(String meaning){
		this.word = meaning;
	}
	
	public int getLength(){
		return length;
	}
	
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	
	public String getAnswer(){
		return answer;
	}

	public void setClue(String clue){
		this.clue = clue;
	}
	
	public String getClue(){
		return clue;
	}
	
	public void setMeaning(String meaning){
		this.meaning = meaning;
	}
	public String getMeaning(){
		return this.meaning;
	}
	
}
