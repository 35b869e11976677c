/*
 * Converts an RtpSign to and from one comma-separated line of nine fields, so the order written in
 * fromRtpSignToString must match the indexes read in fromStringToRtpSign.
 */
package randomtp.whoktor.utils;

import java.util.StringJoiner;

import randomtp.whoktor.teleportways.RtpSign;
import randomtp.whoktor.teleportways.TeleportWay;

public class SignUtils {

    public static String fromRtpSignToString(RtpSign rtpSign) {

        // For example, a sign at 10,64,-5 in world that sends players to world_nether within 1000
        // blocks, with cost 50, cooldown 60 and permission rtp.sign, becomes
        // 10,64,-5,world,world_nether,1000,50,60,rtp.sign.
        StringJoiner joiner = new StringJoiner(",");
        joiner.add(String.valueOf(rtpSign.getX()));
        joiner.add(String.valueOf(rtpSign.getY()));
        joiner.add(String.valueOf(rtpSign.getZ()));
        joiner.add(rtpSign.getWorldName());
        joiner.add(rtpSign.getTeleportWorldName());
        joiner.add(String.valueOf(rtpSign.getDistance()));
        joiner.add(String.valueOf(rtpSign.getCost()));
        joiner.add(String.valueOf(rtpSign.getCooldown()));
        joiner.add(rtpSign.getPermission());

        return joiner.toString();
    }

    public static RtpSign fromStringToRtpSign(int id, String string) {

        // Format: x,y,z,world,teleportWorld,distance,cost,cooldown,permission
        String[] splitted = string.split(",");
        // A line with fewer than nine parts throws ArrayIndexOutOfBoundsException, and a
        // non-numeric number field throws NumberFormatException.
        int x = Integer.valueOf(splitted[0]);
        int y = Integer.valueOf(splitted[1]);
        int z = Integer.valueOf(splitted[2]);
        String world = splitted[3];
        String teleportWorld = splitted[4];
        int distance = Integer.valueOf(splitted[5]);
        int cost = Integer.valueOf(splitted[6]);
        long cooldown = Long.valueOf(splitted[7]);
        String permission = splitted[8];

        // The cast needs build() to return an RtpSign for these settings; otherwise it throws
        // ClassCastException.
        return (RtpSign) new TeleportWay.Builder(distance, teleportWorld)
                .id(id)
                .cost(cost)
                .cooldown(cooldown)
                .permission(permission)
                .worldName(world)
                .x(x).y(y).z(z)
                .build();
    }
}
