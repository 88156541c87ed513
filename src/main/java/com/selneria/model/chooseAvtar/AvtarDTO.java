/*
 * Carries one avatar's id, name, price and image, as filled from the server's catalogue and from
 * the phone's avatar table; every field stays null until its setter is called.
 */
package com.selneria.model.chooseAvtar;

/**
 * Holds one avatar of the catalogue
 */
public class AvtarDTO {
	private String id		= null;
	private String name		= null;
	/**
	 * The price is kept as text exactly as it arrives, such as "50".
	 */
	private String price	= null;
	private byte [] image	= null;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public byte [] getImage() {
		return image;
	}
	public void setImage(byte [] image) {
		this.image = image;
	}
}
