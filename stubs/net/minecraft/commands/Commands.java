// Stand-in for Minecraft's Commands: runs "execute in <dim> run tp @s x y z" and nothing else.
package net.minecraft.commands;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.server.level.ServerLevel;

public class Commands {
	private static final Pattern TELEPORT = Pattern.compile("execute in (\\S+) run tp @s (\\S+) (\\S+) (\\S+)");

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		Matcher matcher = TELEPORT.matcher(command);
		if (!matcher.matches() || source.getEntity() == null)
			return;
		for (ServerLevel level : source.getServer().getAllLevels()) {
			if (level.dimension().location().toString().equals(matcher.group(1))) {
				source.getEntity().setLevel(level);
				// The coordinates must be plain numbers here, whereas Minecraft's tp also takes ~
				// forms.
				source.getEntity().setPos(Double.parseDouble(matcher.group(2)), Double.parseDouble(matcher.group(3)), Double.parseDouble(matcher.group(4)));
			}
		}
	}
}
