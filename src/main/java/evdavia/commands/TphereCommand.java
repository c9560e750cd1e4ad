package evdavia.commands;

/**
 * Handles /tphere <player>: teleports an online player to the sender. TpCommand does the work.
 */
public class TphereCommand extends TpCommand {
}
