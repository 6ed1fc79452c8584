package com.example.zgxnypt;

/**
 * Holds four strings with no checks; any field may be null.
 */
public class UserShow {
	 private String title;
	 private String  litpic;
	 private String  piece;
	 private String  body;
	/**
	 * @return the title
	 */
	 public String getTitle(){
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @return the litpic
	 */
	public String getLitpic() {
		return litpic;
	}
	/**
	 * @param litpic the litpic to set
	 */
	public void setLitpic(String litpic) {
		this.litpic = litpic;
	}
	/**
	 * @return the piece
	 */
	public String getPiece() {
		return piece;
	}
	/**
	 * @param piece the piece to set
	 */
	public void setPiece(String piece) {
		this.piece = piece;
	}
	/**
	 * @return the body
	 */
	public String getBody() {
		return body;
	}
	/**
	 * @param body the body to set
	 */
	public void setBody(String body) {
		this.body = body;
	}
			
   public UserShow(String title, String litpic, String piece, String body) {
	super();
	this.title = title;
	this.litpic = litpic;
	this.piece = piece;
	this.body = body;
   }
   
   /**
    * Leaves all fields null until their setters are called.
    */
   public UserShow() {
   }

}
