// Stand-in for Forge's FMLClientSetupEvent: posted on each mod bus of a client after common setup; work
// enqueued here runs on the main thread once every listener has seen the event.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends FMLCommonSetupEvent {
}
