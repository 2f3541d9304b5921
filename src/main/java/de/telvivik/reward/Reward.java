/*
 * Holds one reward's name, lore, console command and number. Each setter returns the same object,
 * so calls can be chained while building it. The reward menu requires experience of at least three
 * times the number.
 */
package de.telvivik.reward;

public class Reward {

	private String name;
	private String lore;
	private String command;
	private int number;
	
	public Reward setname(String name)
	{
		this.name = name;
		return this;
	}
	
	public Reward setlore(String lore)
	{
		this.lore = lore;
		return this;
	}
	
	public Reward setcommand(String command)
	{
		this.command = command;
		return this;
	}
	
	public Reward setnumber(int number)
	{
		this.number = number;
		return this;
	}
	
	public String getname()
	{
		return name;
	}
	
	public String getlore()
	{
		return lore;
	}
	
	public String getcommand()
	{
		return command;
	}
	
	public int getnumber()
	{
		return number;
	}
	
	
	
}
