/*
 * Drives the console screens by feeding one typed line at a time through a swapped System.in and
 * reading what they print from a captured System.out. The database tests unpack the shipped empty
 * archive, copy its books.db to the drive path, and seed three books. After each menu choice they
 * check tables and triggers with direct JDBC queries.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.evbezo.GUI.CreateOrOpenScreen;
import org.evbezo.GUI.CreateScreen;
import org.evbezo.GUI.OpenScreen;
import org.evbezo.GUI.Screen;
import org.evbezo.GUI.TweakScreen;
import org.evbezo.business.ZipUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs run as a user types them, one line per Screen.display. On Linux a drive string such
 * as "<temp>/E" makes DBRequest open the single file "<temp>/E:\Sony_Reader\database\books.db".
 */
public class TweakDBTest {

	/**
	 * Created fresh and deleted around each test, so no database carries over between tests.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private final InputStream stdin = System.in;
	private final PrintStream stdout = System.out;
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private String drive;
	private File db;

	@Before
	public void setUp() {
		System.setOut(new PrintStream(out));
		// db must match the path DBRequest builds from drive, or the screens and the sql helper
		// would work on different files.
		drive = temp.getRoot() + "/E";
		db = new File(temp.getRoot(), "E:\\Sony_Reader\\database\\books.db");
	}

	@After
	public void tearDown() {
		System.setIn(stdin);
		System.setOut(stdout);
	}

	private Screen type(Screen screen, String line) {
		// A fresh stream for each call holds just this one typed line, ending in a newline.
		System.setIn(new ByteArrayInputStream((line + "\n").getBytes()));
		out.reset();
		return screen.display();
	}

	/**
	 * Opens a new connection for each statement. It returns null when there is no result set, as
	 * for INSERT or UPDATE, and otherwise returns the first column of the first row as text, so a
	 * count of three comes back as "3".
	 */
	private String sql(String request) throws SQLException {
		try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + db)) {
			Statement statement = connection.createStatement();
			if (!statement.execute(request))
				return null;
			ResultSet rs = statement.getResultSet();
			// Every query here is an aggregate without grouping, which always yields exactly one
			// row.
			rs.next();
			return rs.getString(1);
		}
	}

	/** Unpacks the shipped archive as CreateDriveAction does, and puts its database on drive E. */
	private File createDatabase() throws Exception {
		File card = temp.newFolder("card");
		new ZipUtils().unzipArchive(new File("tweakDB_lib/emptyDb.zip"), card);
		File unpacked = new File(card, "Sony_Reader/database/books.db");
		Files.copy(unpacked.toPath(), db.toPath());
		// Two books share the Novels folder and one sits in Comics with no reading time. This
		// gives the two folders and three memberships asserted later, plus the NULL case.
		sql("INSERT INTO books (_id, file_path, file_name, added_date, reading_time) VALUES "
				+ "(1, 'Sony_Reader/media/books/Novels/a.epub', 'a.epub', 1, 100), "
				+ "(2, 'Sony_Reader/media/books/Novels/b.epub', 'b.epub', 1, 300), "
				+ "(3, 'Sony_Reader/media/books/Comics/c.epub', 'c.epub', 1, NULL)");
		return unpacked;
	}

	@Test
	public void startShowsWelcomeScreenAndQuits() {
		System.setIn(new ByteArrayInputStream("quit\n".getBytes()));
		Entry.main(new String[0]);
		assertTrue(out.toString().contains("Welcome Screen"));
		assertTrue(out.toString().contains("Bye Bye"));
	}

	@Test
	public void displayRules() {
		Screen welcome = new CreateOrOpenScreen();
		// A null from display ends the program, while unknown input returns the same screen
		// instance.
		assertNull(type(welcome, "quit"));
		assertTrue(type(new OpenScreen(), "menu") instanceof CreateOrOpenScreen);
		assertTrue(type(welcome, "1") instanceof CreateScreen);
		assertSame(welcome, type(welcome, "nothing"));
	}

	@Test
	public void openWithoutDatabaseShowsNoDrive() {
		Screen open = type(new CreateOrOpenScreen(), "2");
		assertTrue(open instanceof OpenScreen);
		type(open, "quit");
		assertTrue(out.toString().contains("There is no available drive!"));
	}

	@Test
	public void createUnpacksEmptyDatabase() throws Exception {
		assertTrue(createDatabase().exists());
		// Names are sorted before joining, so the expected string does not depend on sqlite_master
		// order.
		assertEquals("android_metadata,books,collection,collections",
				sql("SELECT group_concat(name) FROM (SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name)"));
	}

	@Test
	public void autoCollectionOnAndOff() throws Exception {
		createDatabase();
		// Choice 1 toggles auto collection. The menu printed during this display still shows the
		// state before the toggle, hence "currently off".
		Screen tweak = type(new TweakScreen(drive), "1");
		assertTrue(out.toString().contains("Active Auto Collection (currently off)"));
		assertTrue(out.toString().contains("Active Recently read (currently off)"));
		assertEquals("Sony_Reader/media/books/Comics,Sony_Reader/media/books/Novels",
				sql("SELECT group_concat(title) FROM (SELECT title FROM collection ORDER BY title)"));
		// Counts memberships whose book path lies under the collection title, one for each seeded
		// book.
		assertEquals("3", sql("SELECT count(*) FROM collections JOIN collection ON collection_id = collection._id "
				+ "JOIN books ON content_id = books._id WHERE file_path LIKE title || '/%'"));

		// the trigger files a book added afterwards under a new folder
		sql("INSERT INTO books (_id, file_path, file_name) VALUES (4, 'Sony_Reader/media/books/Essays/d.epub', 'd.epub')");
		assertEquals("1", sql("SELECT count(*) FROM collections JOIN collection ON collection_id = collection._id "
				+ "WHERE content_id = 4 AND title = 'Sony_Reader/media/books/Essays'"));

		// Turning it off drops the autoCreateCollection trigger and empties collection.
		type(tweak, "1");
		assertTrue(out.toString().contains("Unactive Auto Collection (currently on)"));
		assertEquals("0", sql("SELECT count(*) FROM sqlite_master WHERE name = 'autoCreateCollection'"));
		assertEquals("0", sql("SELECT count(*) FROM collection"));
	}

	@Test
	public void recentlyReadOnAndOff() throws Exception {
		createDatabase();
		Screen tweak = type(new TweakScreen(drive), "2");
		// Activation rewrites added_date for books with reading times 100, 300 and NULL. Raising
		// book 1 to 400 rewrites those values again, as the next assertion shows.
		assertEquals("100,0,1", sql("SELECT group_concat(added_date) FROM (SELECT added_date FROM books ORDER BY _id)"));

		sql("UPDATE books SET reading_time = 400 WHERE _id = 1");
		assertEquals("0,300,1", sql("SELECT group_concat(added_date) FROM (SELECT added_date FROM books ORDER BY _id)"));

		type(tweak, "2");
		assertTrue(out.toString().contains("Unactive Recently read (currently on)"));
		assertEquals("0", sql("SELECT count(*) FROM sqlite_master WHERE name = 'recently_opened_trigger'"));
	}

	@Test
	public void driveWithoutDatabaseReadsAsOff() {
		// A drive whose database file does not exist shows both tweaks as off instead of failing.
		type(new TweakScreen(temp.getRoot() + "/missing/E"), "nothing");
		assertTrue(out.toString().contains("Active Auto Collection (currently off)"));
		assertTrue(out.toString().contains("Active Recently read (currently off)"));
	}
}
