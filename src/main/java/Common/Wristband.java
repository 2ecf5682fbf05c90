package Common;

/**
 * A wristband listed in a roster.
 */
public class Wristband
{
}
