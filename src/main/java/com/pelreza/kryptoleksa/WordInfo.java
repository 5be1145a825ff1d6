/*
 * Plain holder for a puzzle word with its meaning, length, answer and clue. The promoted-game
 * setters write into the same five fields: setTitle pairs with getAnswer, setDescription with
 * getWord, setImage with getLength, setPackageName with getMeaning and setGameId with getClue.
 * Because of this, one object cannot hold both kinds of data at once.
 */
package com.pelreza.kryptoleksa;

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
	
	public void setWord(String word){
		this.word = word;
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

	// NewGameList fills promoted games through these names; MainScreen reads them back above.
	public void setTitle(String title){ this.answer = title; }
	public void setDescription(String description){ this.word = description; }
	public void setImage(int image){ this.length = image; }
	public void setPackageName(String packageName){ this.meaning = packageName; }
	public void setGameId(String gameId){ this.clue = gameId; }
	
}
