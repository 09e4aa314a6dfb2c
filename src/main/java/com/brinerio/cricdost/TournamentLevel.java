package com.brinerio.cricdost;

/**
 * One level (stage) of a tournament, as Tournaments lists them. No screen reads a level's
 * details yet.
 */
public class TournamentLevel {
}
