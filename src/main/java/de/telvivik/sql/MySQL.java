/*
 * Keeps one JDBC connection in a static field that connect opens from the plug-in's config and
 * that update, for statements without results, and query, for reads, then share; both use the
 * field directly, so connect must have succeeded first.
 */
package de.telvivik.sql;

import de.telvivik.Main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.configuration.file.FileConfiguration;

public class MySQL {

	private static Connection con;

	/**
	 * Connects with the "MySQL" settings of config.yml and creates the table TelviVik with the
	 * columns PlayerSQL writes, if it is absent.
	 */
	public static void connect() {
		FileConfiguration config = Main.getPlugin(Main.class).getConfig();
		String url = "jdbc:mysql://" + config.getString("MySQL.host") + ":" + config.getString("MySQL.port") + "/" + config.getString("MySQL.database");
		try {
			// On failure the trace is printed, the field keeps its previous value and no table is
			// created.
			con = DriverManager.getConnection(url, config.getString("MySQL.user"), config.getString("MySQL.password"));
			System.out.println("[Telvivik] MySQL connected");
			update("CREATE TABLE IF NOT EXISTS TelviVik(UUID VARCHAR(36), NAME VARCHAR(16), XP INT, EarndRew TEXT, prgss1 VARCHAR(100), prgss2 VARCHAR(100), prgss3 VARCHAR(100),"
					+ " prgss1x VARCHAR(30), prgss2x VARCHAR(30), prgss3x VARCHAR(30), date VARCHAR(10))");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void update(String qry) {
		try (Statement st = con.createStatement()) {
			st.executeUpdate(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static ResultSet query(String qry) {
		try {
			// The statement stays open because closing it would close the returned ResultSet; on
			// an error the caller gets null.
			return con.createStatement().executeQuery(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
