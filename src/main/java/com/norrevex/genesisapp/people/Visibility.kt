/*
 * Declares Visibility, an empty class with no members or behavior.
 */
package com.norrevex.genesisapp.people

class Visibility
