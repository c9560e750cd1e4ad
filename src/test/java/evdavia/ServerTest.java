package evdavia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.Console;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server with the plug-in in a fresh folder and drives it through its console. */
public abstract class ServerTest {
	@TempDir
	protected Path dir;
	protected CraftServer server;
	protected Console console;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void startServer() {
		start(true, true, false);
	}

	@AfterEach
	void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** Restarts the server with the given stand-in plug-ins present; returns what the start printed. */
	protected String start(boolean libs, boolean protocol, boolean vault) {
		if (server != null) {
			server.stop();
		}
		out.reset();
		server = new CraftServer(dir.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
		beforeStart(dir.toFile());
		server.start(libs, protocol, vault);
		console = new Console(server);
		return take();
	}

	/** Lets a test write files into the server folder before the plug-in is enabled. */
	protected void beforeStart(File serverDir) {
	}

	/** Replaces text in a file the plug-in wrote, as a server owner editing it would. */
	protected static void edit(File f, String from, String to) throws IOException {
		Path p = f.toPath();
		String s = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
		assertTrue(s.contains(from), from);
		Files.write(p, s.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	/** Runs console lines and returns what they printed. */
	protected String run(String... lines) {
		take();
		for (String line : lines) {
			console.run(line);
		}
		return take();
	}

	protected String take() {
		String s = out.toString(StandardCharsets.UTF_8);
		out.reset();
		return s;
	}

	/** The scheduler's pending tasks, as the console's world line counts them. */
	protected String tasks() {
		String out = run("world");
		return out.substring(out.indexOf(", tasks "));
	}

	/** Opens the cosmetics menu with the join item (hotbar slot 5) and clicks the given slots of the menus it opens. */
	protected String cosmetics(String player, int... slots) {
		String out = run("hold " + player + " 4", "use " + player);
		for (int slot : slots) {
			out += run("click " + player + " " + slot);
		}
		return out;
	}

	protected Main plugin() {
		return (Main) Main.pl;
	}

	protected Player player(String name) {
		return Bukkit.getPlayerExact(name);
	}

	protected static void assertHas(String output, String... parts) {
		for (String part : parts) {
			assertTrue(output.contains(part), () -> "expected \"" + part + "\" in:\n" + output);
		}
	}
}
