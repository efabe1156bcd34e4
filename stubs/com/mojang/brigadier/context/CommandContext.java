// Stand-in for Brigadier's CommandContext: the source and the typed line of a running command.
package com.mojang.brigadier.context;

public record CommandContext<S>(S source, String input) {
}
