/*
 * Declares only an empty nested City class, and neither type has fields or methods.
 */
package com.syridex.galaxy.instalment.bean;

public class Proviance {

    public static class City{
    }

}
