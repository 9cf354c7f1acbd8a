// Stand-in for EMI's EmiRenderable: something EMI can draw as an icon; the stand-in draws nothing.
package dev.emi.emi.api.render;

public interface EmiRenderable {
}
