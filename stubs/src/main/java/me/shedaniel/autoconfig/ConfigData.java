// Stand-in for Cloth Config's AutoConfig ConfigData: a config class AutoConfig can hold.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
