/*
 * Runs the plug-in end to end through the stub Server. Before each test the config file is deleted
 * and a fresh server enables the plug-in. Console lines go through run, and the test compares
 * everything printed, with & colour codes already turned into § codes. Calling enable again builds
 * a new server, which loads the file again.
 */
package me.zenvenex.commandsuggestion;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandSuggestionTest{
	private static final Path CONFIG = Path.of("plugins/CommandSuggestion/config.yml");
	private static final String HELP = "§8*------ [ §fCommand Help: §7CommandSuggestion §8] ------*\n"
			+ "§7/cs help §f- §2Shows all available commands and their description.\n"
			+ "§7/cs reload §f- §2Reload the plugin configuration.\n";
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception{
		// Removing the file makes each test start from the default config the plug-in writes when
		// it is enabled.
		Files.deleteIfExists(CONFIG);
		enable();
	}

	private void enable() throws Exception{
		server = new Server(new PrintStream(out, true, UTF_8));
	}

	private String run(String... lines) throws Exception{
		// Clearing the buffer drops output from enabling and from earlier runs, so only what these
		// lines print is returned.
		out.reset();
		for(String line : lines)server.line(line);
		return out.toString(UTF_8);
	}

	@Test
	void firstEnableWritesDefaultsAndLaterKeepsUserValues() throws Exception{
		String defaults = "configuration:\n  commandWhitelist:\n  - command1\n  - command2\n"
				+ "messages:\n  noPermission: '&4You don''t have permission to that command.'\n";
		assertEquals(defaults, Files.readString(CONFIG));
		// This is a partial file with a flow-style whitelist. Re-enabling keeps cs in block style
		// and writes the missing message back.
		Files.writeString(CONFIG, "configuration:\n  commandWhitelist: [cs]\n");
		enable();
		assertEquals(defaults.replace("command1\n  - command2", "cs"), Files.readString(CONFIG));
	}

	@Test
	void reloadAppliesEditedWhitelistAndMessage() throws Exception{
		Files.writeString(CONFIG, "configuration:\n  commandWhitelist: [cs]\nmessages:\n  noPermission: '&cNo.'\n");
		// Reload applies the edited file without a new server. bob, who has no permissions, is
		// sent only cs, then gets the edited message with &c turned into §c.
		assertEquals("§7Successfully reloaded the §fconfig.yml §7of plugin.\nbob is sent [cs]\n[bob] §cNo.\n",
				run("cs reload", "join bob", "as bob cs"));
	}

	@Test
	void helpShowsTheLabelWithoutItsNamespace() throws Exception{
		assertEquals(HELP.repeat(3), run("cs", "cs help", "commandsuggestion:cs help"));
		run("join op commandsuggestion.command.reload");
		// The (?m)^ pattern puts "[op] " before each of the three help lines, as User prints them.
		assertEquals(HELP.replaceAll("(?m)^", "[op] "), run("as op commandsuggestion:cs"));
	}

	@Test
	void refusesPlayersWithoutPermissionAndUnknownSubcommands() throws Exception{
		assertEquals("bob is sent []\n[bob] §4You don't have permission to that command.\n", run("join bob", "as bob cs help"));
		String unknown = "§4There is no command by this name.\n";
		assertEquals(unknown.repeat(2), run("cs foo", "cs foo bar"));
		run("join op commandsuggestion.command.reload");
		assertEquals(("[op] " + unknown).repeat(2), run("as op cs foo", "as op cs foo bar"));
	}

	@Test
	void filterSendsOnlyWhitelistedCommandsUnlessBypassed() throws Exception{
		// Labels are offered in registration order, each bare label then its namespaced form, so
		// op gets all four. bob gets only commandsuggestion:cs, since command1 is not registered.
		Files.writeString(CONFIG, "configuration:\n  commandWhitelist: [command1, commandsuggestion:cs]\n");
		enable();
		assertEquals("bob is sent [commandsuggestion:cs]\n"
				+ "op is sent [commandsuggestion, commandsuggestion:commandsuggestion, cs, commandsuggestion:cs]\n",
				run("join bob", "join op commandsuggestion.bypass.suggestion"));
	}
}
