package util;

/** The Kotlin checks under this package's name: see checks.Checks. */
public class Checks extends checks.Checks {
}
