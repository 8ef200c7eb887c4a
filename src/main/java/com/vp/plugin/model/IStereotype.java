package com.vp.plugin.model;

/**
 * The plug-in API's view of a stereotype.
 */
public interface IStereotype {
}
