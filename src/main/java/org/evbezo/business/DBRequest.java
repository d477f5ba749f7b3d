package org.evbezo.business;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/** classe pour la lecture ou l'ecriture dans la base de donnee de la liseuse */
public class DBRequest {
	/**
	 * Methode generique pour l'execution d'une requette musate dans la base
	 * 
	 * @param drive
	 *            lettre du lecteur (directement derrière "jdbc:sqlite:")
	 * @param request
	 *            requette SQL a executer
	 */
	public void executeRequest(String drive, String request) {
		try {
			// If the driver is missing, getConnection then fails with an SQLException, which is
			// only printed.
			Class.forName("org.sqlite.JDBC");
		} catch (ClassNotFoundException e) {
		}
		Connection connection = null;
		try {
			// With drive "E" the file opened is "E:\" followed by the fixed relative path.
			connection = DriverManager.getConnection("jdbc:sqlite:" + drive + ":\\Sony_Reader\\database\\books.db");
			Statement statement = connection.createStatement();
			statement.setQueryTimeout(30); // set timeout to 30 sec.

			statement.executeUpdate(request);

		} catch (SQLException e) {
			System.err.println(e.getMessage());
		} finally {
			try {
				if (connection != null)
					connection.close();
			} catch (SQLException e) {
				System.err.println(e);
			}
		}

	}

	/**
	 * Execute une requette musate en en retournant le premier element de la
	 * colonne count
	 * 
	 * @param drive
	 *            lettre du lecteur (directement derrière "jdbc:sqlite:")
	 * @param request
	 *            requette SQL a executer
	 * @return premier element de la colonne count
	 */
	public String getCount(String drive, String request) {
		try {
			Class.forName("org.sqlite.JDBC");
		} catch (ClassNotFoundException e) {
		}
		Connection connection = null;
		String result = "";
		try {
			connection = DriverManager.getConnection("jdbc:sqlite:" + drive + ":\\Sony_Reader\\database\\books.db");
			Statement statement = connection.createStatement();
			statement.setQueryTimeout(30); // set timeout to 30 sec.

			ResultSet rs = statement.executeQuery(request);

			// If there is no row, getString throws and "" is returned. count(*) always yields one
			// row.
			rs.next();
			result = rs.getString("count");

		} catch (SQLException e) {
			System.err.println(e.getMessage());
		} finally {
			try {
				if (connection != null)
					connection.close();
			} catch (SQLException e) {
				System.err.println(e);
			}
		}
		return result;
	}
	
	/**
	 * genere les fonction de SQL avec trigger pour la recuperation des derniers livres lu
	 * @param letterDrive  lettre du lecteur (directement derrière "jdbc:sqlite:")
	 */
	public void activateRecentlyRead(String letterDrive){

		// Order matters: every read book first gets added_date equal to reading_time, then only
		// the row or rows holding the largest reading_time get 0. Each call opens its own
		// connection, so these steps are not one transaction, and a failure in one does not stop
		// the next.
		executeRequest(letterDrive, "UPDATE books SET added_date = reading_time WHERE reading_time NOT NULL AND added_date <> reading_time;");
        executeRequest(letterDrive, "UPDATE books SET added_date = 0 WHERE reading_time = (select max(reading_time) from books);");

        // Inside the trigger the opened book is set to 0 first. The second UPDATE skips new._id,
        // so that 0 survives while every other read book gets its reading_time back. If the
        // trigger already exists, the error is only printed.
        executeRequest(letterDrive, 
                "CREATE TRIGGER recently_opened_trigger " +
                        "AFTER UPDATE OF reading_time ON books " +
                        "BEGIN " +
                        "UPDATE books SET added_date = 0 WHERE _id = new._id; " +
                        "UPDATE books SET added_date = reading_time WHERE reading_time NOT NULL AND added_date <> reading_time AND _id <> new._id; " +
                        "END;");
	}
	
	/**
	 * supprime les trigger pour l'enregistrement des derniers ligre lu
	 * @param letterDrive  lettre du lecteur (directement derrière "jdbc:sqlite:")
	 */
	public void unactivateRecentlyRead(String letterDrive){
		executeRequest(letterDrive, "DROP TRIGGER recently_opened_trigger;");
	}
	
	/**
	 * genere les triggers pour la creation automatique des collections a partir de l'arborescence
	 * @param letterDrive  lettre du lecteur (directement derrière "jdbc:sqlite:")
	 */
	public void activateAutoCollection(String letterDrive){
		//cree les collections depuis les dossier present
		executeRequest(letterDrive, 
				"INSERT INTO collection (title, source_id) " +
				"SELECT substr(file_path, 0, length(file_path) - length(file_name)), 0  FROM books  " +
				"LEFT join collection ON collection.title = (substr(file_path, 0, length(file_path) - length(file_name))) " +
				"WHERE collection.title is null " +
				"GROUP BY substr(file_path, 0, length(file_path) - length(file_name)) ;"
				);

		//met a jour les tables de liaison collections
		
		executeRequest(letterDrive,
				"INSERT into collections (collection_id, content_id)" +
				" SELECT collection._id, books._id FROM books JOIN collection ON (collection.title = (substr(file_path, 0, length(file_path) - length(file_name))))   LEFT JOIN collections ON (collections.collection_id = collection._id AND collections.content_id = books._id)" +
				" WHERE (collection.title = substr(file_path, 0, length(file_path) - length(file_name))) and collections.collection_id IS NULL ;"
				);
		
		
		// The SELECT reads from android_metadata, so it inserts one collection row for each row
		// there, and nothing when that table is empty. The LEFT JOIN limits it to titles not
		// already present.
		executeRequest(letterDrive,
				"CREATE TRIGGER autoCreateCollection " +
						"AFTER INSERT ON books " +
						"BEGIN " +
						"insert into collection (title, source_id) " +
						" SELECT substr(NEW.file_path, 0, length(NEW.file_path) - length(NEW.file_name)), 0 " +
						" FROM android_metadata " +
						" LEFT join collection ON title = (substr(NEW.file_path, 0, length(NEW.file_path) - length(NEW.file_name))) " +
						" WHERE collection.title is null ; " + 
						"INSERT into collections (collection_id, content_id) " +
						" SELECT collection._id, NEW._id " +
						" FROM collection  " +
						" LEFT JOIN collections ON (collections.collection_id = collection._id AND collections.content_id = NEW._id)" +
						" WHERE (title = substr(NEW.file_path, 0, length(NEW.file_path) - length(NEW.file_name))) and collections.collection_id IS NULL ; " +
						"END;");
	
	}
	
	/**
	 * supprime les triggers gereant la creation automatique des collections
	 * @param letterDrive  lettre du lecteur (directement derrière "jdbc:sqlite:")
	 */
	public void unactivateAutoCollection(String letterDrive){
		//supprime le trigger puis les collections correspondant a un dossier
		executeRequest(letterDrive,
				"DROP TRIGGER autoCreateCollection;");
		// Any collection whose title equals a derived folder name is removed, whatever created it.
		executeRequest(letterDrive,
				"DELETE FROM collection WHERE title IN (SELECT substr(file_path, 0, length(file_path) - length(file_name)) FROM BOOKS) ");
	}
	
	public boolean isRecentlyReadActive(String letterDrive){
		// Any SQL error makes getCount return "", which reads as inactive.
		return getCount(letterDrive, "SELECT count(*) as count FROM sqlite_master where name = 'recently_opened_trigger'").equals("1");
	}
		
	public boolean isAutoCollectionActive(String letterDrive){
		return getCount(letterDrive, "SELECT count(*) as count FROM sqlite_master where name = 'autoCreateCollection'").equals("1");
	}
}
