package com.norrevex.genesisapp.shared;

/**
 * The injections only one flavour needs; the branded flavour needs none beyond NetComponent's.
 */
public interface FlavorNetComponent {
}
