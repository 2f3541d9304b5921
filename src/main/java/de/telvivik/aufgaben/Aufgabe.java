package de.telvivik.aufgaben;

/**
 * Setters return the task itself, so calls can be chained as in Utils.getAufgabe.
 */
public interface Aufgabe {
	Aufgabe setname(String name);

	Aufgabe setconfigname(String configname);

	String getconfigname();

	Aufgabe earnxp(int xp);

	void addpoint();

	Aufgabe pointstocomplete(int pointstocomp);

	int getcurrentpoints();

	String getname();

	/**
	 * Both implementations add the task to the shared list and write it to the config.
	 */
	void addtoconfig();

	int getxp();

	int getpointstocomplete();

	Aufgabe settype(String type);

	String gettyp();

	Aufgabe setDescription(String description);
	
	String getDescription();
}
