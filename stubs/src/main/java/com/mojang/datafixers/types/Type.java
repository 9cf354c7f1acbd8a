// Stand-in for DataFixerUpper's Type: a data fixer's type, which block entity types may name (the mod passes none).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
