package com.custom.jwtDecoder;

/**
 * This java file is just a place holder.
 */
public class Main {

    public static void main(String[] args) {
    }
}
