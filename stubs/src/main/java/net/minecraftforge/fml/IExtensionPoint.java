// Stand-in for Forge's IExtensionPoint: something a mod offers the loader, such as its config screen.
package net.minecraftforge.fml;

public interface IExtensionPoint<T extends Record> {
}
