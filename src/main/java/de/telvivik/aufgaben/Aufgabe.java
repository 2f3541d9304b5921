package de.telvivik.aufgaben;

/**
 * Setters return the task itself, so calls can be chained as in Utils.getAufgabe.
 */
public abstract interface Aufgabe {
	public abstract Aufgabe setname(String paramString);

	public abstract Aufgabe setconfigname(String paramString);

	public abstract String getconfigname();

	public abstract Aufgabe earnxp(int paramInt);

	public abstract void addpoint();

	public abstract Aufgabe pointstocomplete(int paramInt);

	public abstract int getcurrentpoints();

	public abstract String getname();

	/**
	 * The implementations shown add the task to the shared list and write it to the config.
	 */
	public abstract void addtoconfig();

	public abstract int getxp();

	public abstract int getpointstocomplete();

	public abstract Aufgabe settype(String paramString);

	public abstract String gettyp();

	public abstract Aufgabe setDescription(String description);
	
	public abstract String getDescription();
}
