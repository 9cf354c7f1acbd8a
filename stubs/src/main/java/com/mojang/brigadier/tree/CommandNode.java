// Stand-in for Mojang's Brigadier CommandNode: one literal word of a command tree, who may use it and what
// it runs when the input ends there.
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

import org.jetbrains.annotations.Nullable;

public class CommandNode<S> {
    private final String name;
    private final Predicate<S> requirement;
    @Nullable
    private final Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, Predicate<S> requirement, @Nullable Command<S> command) {
        this.name = name;
        this.requirement = requirement;
        this.command = command;
    }

    public String getName() {
        return name;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    @Nullable
    public Command<S> getCommand() {
        return command;
    }

    @Nullable
    public CommandNode<S> getChild(String name) {
        return children.get(name);
    }

    public Collection<CommandNode<S>> getChildren() {
        return children.values();
    }

    /** A node of the same name is replaced. */
    public void addChild(CommandNode<S> node) {
        children.put(node.getName(), node);
    }
}
