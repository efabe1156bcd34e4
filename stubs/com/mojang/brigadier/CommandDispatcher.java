// Stand-in for Brigadier's CommandDispatcher: keeps the registered literals and runs a typed command line.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public final class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        literals.put(command.literal, command);
    }

    public int execute(String input, S source) {
        // The whole stripped line must equal a literal; unknown input throws
        // IllegalArgumentException, not Brigadier's CommandSyntaxException.
        LiteralArgumentBuilder<S> command = literals.get(input.strip());
        if (command == null) {
            throw new IllegalArgumentException("Unknown command: " + input);
        }
        return command.command.run(new CommandContext<>(source, input));
    }
}
