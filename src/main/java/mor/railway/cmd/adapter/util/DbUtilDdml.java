/*
 * Holds the single JDBC connection and the latest prepared statement shared by all data access.
 * Settings load once with the class, and class initialization fails if the file cannot be read.
 * init closes the connection and reopens it for another bureau. executeQuery and execute reopen
 * the connection when needed, bind every parameter as a string and replace the current statement,
 * so clossPrepareStatement closes only the latest one.
 */
package mor.railway.cmd.adapter.util;

import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Connection to a bureau's database, read from db.properties: bureauCode.url, .user, .password
 * and .planCmdPostName. The "default" entry serves until init is called.
 */
public class DbUtilDdml {

	private static DbUtilDdml instance;
	private static final Properties SETTINGS = new Properties();

	/**
	 * Prefix of the property keys; stays 'default' until init sets a bureau code.
	 */
	private String bureauCode = "default";
	private Connection connection;
	/**
	 * Only the latest statement is kept; preparing another one replaces the reference.
	 */
	private PreparedStatement statement;

	static {
		try {
			SETTINGS.load(new InputStreamReader(DbUtilDdml.class.getResourceAsStream("/db.properties"), "UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private DbUtilDdml() {
	}

	public static DbUtilDdml getInstance() {
		if (instance == null) {
			instance = new DbUtilDdml();
		}
		return instance;
	}

	public static String getPlanCmdPostName(String bureauCode) {
		// Null when the bureau has no such key.
		return SETTINGS.getProperty(bureauCode + ".planCmdPostName");
	}

	/**
	 * 切换到路局数据库并打开连接
	 * @param bureauCode
	 */
	public void init(String bureauCode) {
		// Closing first makes openConnection build a new connection from the new bureau's
		// settings. A failed open is only printed and leaves connection null, so the next query
		// tries again.
		closeConnection();
		this.bureauCode = bureauCode;
		try {
			openConnection();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private void openConnection() throws SQLException {
		// An open connection is reused, so a bureau change takes effect only after init has closed
		// the old one.
		if (connection == null || connection.isClosed()) {
			connection = DriverManager.getConnection(SETTINGS.getProperty(bureauCode + ".url"),
					SETTINGS.getProperty(bureauCode + ".user"), SETTINGS.getProperty(bureauCode + ".password"));
		}
	}

	private PreparedStatement prepare(String sql, String... params) throws SQLException {
		openConnection();
		statement = connection.prepareStatement(sql);
		// JDBC parameter indexes start at 1; a null params array binds nothing.
		for (int i = 0; params != null && i < params.length; i++) {
			statement.setString(i + 1, params[i]);
		}
		return statement;
	}

	public ResultSet executeQuery(String sql, String... params) throws SQLException {
		return prepare(sql, params).executeQuery();
	}

	public boolean execute(String sql, String... params) throws SQLException {
		return prepare(sql, params).execute();
	}

	public void clossPrepareStatement() throws SQLException {
		if (statement != null) {
			// Closing a statement also closes its current ResultSet, as JDBC specifies.
			statement.close();
		}
	}

	public void closeConnection() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		connection = null;
	}
}
