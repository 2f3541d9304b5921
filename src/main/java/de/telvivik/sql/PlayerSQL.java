/*
 * Reads and writes one player's row in the TelviVik table: experience, the claimed-rewards list,
 * three daily task names (prgss1 to prgss3), their progress strings (prgss1x to prgss3x) in the
 * form progress/required, and the date the tasks were drawn. Most methods key the row on the
 * player given to setPlayer. Each getter first checks that the row exists, then runs its own
 * query, and returns "" or 0 when the row is missing or the query fails. checkAndLoadNewTasks
 * compares the stored date with today's and, when they differ, stores today and draws three
 * distinct tasks from AufgabenHandler's daily list.
 */
package de.telvivik.sql;

import de.telvivik.aufgaben.Aufgabe;
import de.telvivik.aufgaben.AufgabenHandler;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.entity.Player;

public class PlayerSQL {

	/**
	 * Must be set before any method that reads player.getUniqueId(), or those calls throw
	 * NullPointerException.
	 */
	private Player player;
	
	public void setPlayer(Player player)
	{
		this.player = player;
	}
	
	public Player getPlayer()
	{
		return player;
	}

	public void createPlayer(){
		if(!playersExists(player.getUniqueId().toString())){
			// New rows start with XP, EarndRew, every task column and date set to "0". The "0" in
			// EarndRew is why hasEarnd strips a leading zero. The date "0" never equals a
			// formatted day, so the first checkAndLoadNewTasks draws tasks.
			MySQL.update("INSERT INTO TelviVik(UUID, NAME, XP ,EarndRew, prgss1, prgss2, prgss3, prgss1x, prgss2x, prgss3x,date)"
					+" VALUES('"
					+ player.getUniqueId().toString() + "', '" + player.getName() + "', '0', '0', '0', '0', '0',"
							+ "'0', '0', '0','0');");			
		}
	}
	
	public void checkAndLoadNewTasks()
	{
		createPlayer();
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		Date date = new Date();
		// Dates are compared as yyyy/MM/dd text in the server's default time zone, so tasks are
		// drawn at most once per calendar day.
		if(!getDate(player.getUniqueId().toString()).equals(dateFormat.format(date))){
			// The date is written before the draw, so with fewer than three daily tasks the date
			// still advances and the task columns keep their old values that day.
			setDatum(player.getUniqueId().toString(), dateFormat.format(date));
			setThreeRndmTasks(player.getUniqueId().toString());
		}
	}
	
	private void setThreeRndmTasks(String uuid)
	{
		// three distinct tasks cannot be drawn from fewer
		if(AufgabenHandler.täglicheaufgaben.size() < 3) return;
		int rnd = 0,rnd2 = 0,rnd3 = 0;

		// pick three distinct tasks (1-based indices)
		boolean notGood = true;
		while(notGood)
		{
			// nextInt(1, size+1) yields 1 to size. All three are redrawn until they are pairwise
			// different; with four tasks, for example, a draw of 2, 2, 4 is rejected and retried.
			rnd = ThreadLocalRandom.current().nextInt(1,AufgabenHandler.täglicheaufgaben.size()+1);
			rnd2 = ThreadLocalRandom.current().nextInt(1,AufgabenHandler.täglicheaufgaben.size()+1);
			rnd3 = ThreadLocalRandom.current().nextInt(1,AufgabenHandler.täglicheaufgaben.size()+1);
			if(rnd != rnd2 && rnd != rnd3 && rnd2 != rnd3)
			{
				notGood = false;
			}
		}
		
		if(playersExists(uuid))
		{
			
			Aufgabe af1 = AufgabenHandler.täglicheaufgaben.get(rnd-1);
			Aufgabe af2 = AufgabenHandler.täglicheaufgaben.get(rnd2-1);
			Aufgabe af3 = AufgabenHandler.täglicheaufgaben.get(rnd3-1);
			
			
			MySQL.update("UPDATE TelviVik SET prgss1= '" + af1.getconfigname() + "' WHERE UUID ='" + uuid + "';");	
			MySQL.update("UPDATE TelviVik SET prgss2= '" + af2.getconfigname() + "' WHERE UUID ='" + uuid + "';");	
			MySQL.update("UPDATE TelviVik SET prgss3= '" + af3.getconfigname() + "' WHERE UUID ='" + uuid + "';");	
			// Progress restarts at zero of the task's required points, for example "0/20".
			MySQL.update("UPDATE TelviVik SET prgss1x= '0/" + af1.getpointstocomplete() + "' WHERE UUID ='" + uuid + "';");	
			MySQL.update("UPDATE TelviVik SET prgss2x= '0/" + af2.getpointstocomplete() + "' WHERE UUID ='" + uuid + "';");	
			MySQL.update("UPDATE TelviVik SET prgss3x= '0/" + af3.getpointstocomplete() + "' WHERE UUID ='" + uuid + "';");	
			

		}
	}
	
	/**
	 * Returns slot one's task config name, or "" when the row is missing or the query fails.
	 * BlockDestroy compares it with each daily task's config name.
	 */
	public String getFirstTask()
	{
		String task = "";
		if(playersExists(player.getUniqueId().toString())){
			try{
				ResultSet rs = MySQL.query("SELECT * FROM TelviVik WHERE UUID = '"+ player.getUniqueId().toString() + "'");
				// The first row is read directly, since playersExists has just found it.
				rs.next();
				task = rs.getString("prgss1");
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return task;
	}
	
	public String getSecondTask()
	{
		String task = "";
		if(playersExists(player.getUniqueId().toString())){
			try{
				ResultSet rs = MySQL.query("SELECT * FROM TelviVik WHERE UUID = '"+ player.getUniqueId().toString() + "'");
				rs.next();
				task = rs.getString("prgss2");
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return task;
	}
	
	public String getThirdTask()
	{
		String task = "";
		if(playersExists(player.getUniqueId().toString())){
			try{
				ResultSet rs = MySQL.query("SELECT * FROM TelviVik WHERE UUID = '"+ player.getUniqueId().toString() + "'");
				rs.next();
				task = rs.getString("prgss3");
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return task;
	}
	
	public String getDate(String uuid)
	{
		String date = "";
		if(playersExists(uuid)){
			try{
				ResultSet rs = MySQL.query("SELECT * FROM TelviVik WHERE UUID = '"+ uuid + "'");
				rs.next();
				date = rs.getString("date");
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return date;
	}
	
	/**
	 * Overwrites the stored value without reading it first.
	 */
	public void setExperience(int experience)
	{
		if(playersExists(player.getUniqueId().toString())){
			MySQL.update("UPDATE TelviVik SET XP= '"+ experience + "' WHERE UUID ='" + player.getUniqueId().toString() + "';");
		}
	}
	
	public void addExperience(int amount)
	{
		if(playersExists(player.getUniqueId().toString())){
			// Reads the current value, then writes the sum in a second query; for example, 40 plus
			// 15 writes 55.
			int all = getExperience() + amount;
			MySQL.update("UPDATE TelviVik SET XP= '"+ all + "' WHERE UUID ='" + player.getUniqueId().toString() + "';");
		}
	}
	
	public int getExperience(){
		int experience = 0;
		if(playersExists(player.getUniqueId().toString())){
			try{
				ResultSet rs = MySQL.query("SELECT * FROM TelviVik WHERE UUID = '"+ player.getUniqueId().toString() + "'");
				rs.next();
				experience = rs.getInt("XP");
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return experience;
	}
	
	private void setDatum(String uuid, String datum)
	{
		if(playersExists(uuid)){
			MySQL.update("UPDATE TelviVik SET date= '"+ datum + "' WHERE UUID ='" + uuid + "';");
		}
	}

	/**
	 * True only when a row is found and its UUID column is non-null. A query failure is printed
	 * and treated as no row, so callers skip their reads and writes.
	 */
	private boolean playersExists(String uuid){
		try{
		ResultSet rs = MySQL.query("SELECT * FROM TelviVik WHERE UUID= '" + uuid + "'");
		if(!rs.next()){
			return false;
		}else{
			if(rs.getString("UUID") != null){
				return true;
			}else{
				return false;
			}
		}
		}catch(SQLException e){
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Keyed by the given UUID and name rather than the set player, and fills the Kills, TODE,
	 * PLAYED, WON and PUNKTE columns with 0.
	 */
	public void createPlayer(String uuid, String name){
		if(!playersExists(uuid)){
			MySQL.update("INSERT INTO TelviVik(UUID, NAME, Kills ,TODE, PLAYED, WON, PUNKTE)"
					+" VALUES('"
					+ uuid + "', '" + name + "', '0', '0', '0', '0', '0');");			
		}
	}
	
	public String getFirstTaskStatus()
	{
		String status = "";
		if(playersExists(player.getUniqueId().toString())){
			try{
				ResultSet rs = MySQL.query("SELECT * FROM TelviVik WHERE UUID = '"+ player.getUniqueId().toString() + "'");
				rs.next();
				status = rs.getString("prgss1x");
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return status;
	}
	
	public String getSecondTaskStatus()
	{
		String status = "";
		if(playersExists(player.getUniqueId().toString())){
			try{
				ResultSet rs = MySQL.query("SELECT * FROM TelviVik WHERE UUID = '"+ player.getUniqueId().toString() + "'");
				rs.next();
				status = rs.getString("prgss2x");
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return status;
	}
	
	public String getThirdTaskStatus()
	{
		String status = "";
		if(playersExists(player.getUniqueId().toString())){
			try{
				ResultSet rs = MySQL.query("SELECT * FROM TelviVik WHERE UUID = '"+ player.getUniqueId().toString() + "'");
				rs.next();
				status = rs.getString("prgss3x");
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return status;
	}

	// status is stored as "progress/required"
	public boolean taskCompleted(String taskStatus)
	{
		// Compared as text: "5/5" is complete, "4/5" is not. BlockDestroy checks this before
		// adding a point, so there progress stops at the required count.
		String[] args = taskStatus.split("/");
		if(args[0].equals(args[1])) {
			return true;
		}else {
			return false;
		}
		
	}
	
	public void addOnePointToFirst()
	{
		if(playersExists(player.getUniqueId().toString()))
		{
			// For example, "3/10" becomes "4/10"; the required half is written back unchanged.
			String[] points = getFirstTaskStatus().split("/");
			int firstPoint = Integer.valueOf(points[0]);
			firstPoint = firstPoint + 1;
			MySQL.update("UPDATE TelviVik SET prgss1x= '"+ firstPoint + "/"+points[1]+"' WHERE UUID ='" + player.getUniqueId().toString() + "';");
		}
	}
	
	public void addOnePointToSecond()
	{
		if(playersExists(player.getUniqueId().toString()))
		{
			// Same increment for the second slot's progress column.
			String[] points = getSecondTaskStatus().split("/");
			int firstPoint = Integer.valueOf(points[0]);
			firstPoint = firstPoint + 1;
			MySQL.update("UPDATE TelviVik SET prgss2x= '"+ firstPoint + "/"+points[1]+"' WHERE UUID ='" + player.getUniqueId().toString() + "';");
		}
	}
	
	public void addOnePointToThird()
	{
		if(playersExists(player.getUniqueId().toString()))
		{
			// Same increment for the third slot's progress column.
			String[] points = getThirdTaskStatus().split("/");
			int firstPoint = Integer.valueOf(points[0]);
			firstPoint = firstPoint + 1;
			MySQL.update("UPDATE TelviVik SET prgss3x= '"+ firstPoint + "/"+points[1]+"' WHERE UUID ='" + player.getUniqueId().toString() + "';");
		}
	}
	
	public String getEarndRewards()
	{
		String rewards = "";
		if(playersExists(player.getUniqueId().toString())){
			try{
				ResultSet rs = MySQL.query("SELECT * FROM TelviVik WHERE UUID = '"+ player.getUniqueId().toString() + "'");
				rs.next();
				rewards = rs.getString("EarndRew");
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return rewards;
	}
	
	/**
	 * Example: stored "0Gold,Iron," becomes ",Gold,Iron,", so "Gold" matches but "Gol" does not,
	 * because a match needs a comma on each side of the name.
	 */
	public boolean hasEarnd(String eanrd)
	{
		// stored as "0name1,name2,": the leading 0 is the column's initial value
		if(getEarndRewards().replaceFirst("^0", ",").contains("," + eanrd + ",")) return true;
		return false;
	}
	
	public void addEarnd(String earnd)
	{
		if(playersExists(player.getUniqueId().toString()))
		{
			String erew = getEarndRewards();
			// Appends the name and a trailing comma, so the first claim turns "0" into "0Gold,".
			erew = erew + earnd + ",";
			MySQL.update("UPDATE TelviVik SET EarndRew= '"+ erew + "' WHERE UUID ='" + player.getUniqueId().toString() + "';");
		}
	}
	
}
