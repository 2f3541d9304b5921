/*
 * Block-breaking task, built through setters that each return this so a whole task can be set up
 * in one chained expression. Besides the common task fields it holds a block id. Progress is
 * counted in currentpoints, which starts at 0 and rises by one per addpoint call, while
 * pointstocomp holds the target to compare it with.
 */
package de.telvivik.aufgaben;

import de.telvivik.file.Config;

public class Aufgabe_Abbauen implements Aufgabe {
	private String name;
	private int earnxp;
	private int pointstocomp;
	private int currentpoints = 0;
	private int blockid;
	private String type;
	private String configname;
	private String description;
	/**
	 * Value of the config's type field for this kind of task. AufgabenHandler and the addtask
	 * command compare against it to recognise block-breaking tasks.
	 */
	public static String taskType = "destroyblock";

	public Aufgabe_Abbauen setname(String name) {
		this.name = name;
		return this;
	}

	public Aufgabe_Abbauen earnxp(int xp) {
		earnxp = xp;
		return this;
	}

	public void addpoint() {
		currentpoints += 1;
	}

	public Aufgabe_Abbauen pointstocomplete(int pointstocomp) {
		this.pointstocomp = pointstocomp;
		return this;
	}

	public Aufgabe_Abbauen SetBlockid(int BlockID) {
		blockid = BlockID;
		return this;
	}

	public int getBlockId() {
		return blockid;
	}

	public int getcurrentpoints() {
		return currentpoints;
	}

	public String getname() {
		return name;
	}

	public void addtoconfig() {
		AufgabenHandler.täglicheaufgaben.add(this);
		Config.addAufgabetoconfig(this);
	}

	public int getxp() {
		return earnxp;
	}

	public int getpointstocomplete() {
		return pointstocomp;
	}

	public Aufgabe_Abbauen settype(String type) {
		this.type = type.toString();
		return this;
	}

	public String gettyp() {
		return type.toString();
	}

	public Aufgabe_Abbauen setconfigname(String configname) {
		this.configname = configname;
		return this;
	}

	public String getconfigname() {
		return configname;
	}

	@Override
	public Aufgabe_Abbauen setDescription(String description) {
		this.description = description;
		return this;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
