package com.norrevex.fmskit.utils;

/**
 * What the kit's listed objects show: a name and a description.
 */
public interface FMSKitObjectInterface {

    String getName();

    String getDescription();
}
