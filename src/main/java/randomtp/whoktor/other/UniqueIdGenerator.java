/*
 * Hands out integer ids and saves the counter to a YML file on every call, so numbering carries on
 * after a restart.
 */
package randomtp.whoktor.other;

import randomtp.whoktor.files.YmlDatabase;

public class UniqueIdGenerator {

    private int currentId;

    private YmlDatabase database = new YmlDatabase("/internal/uuidgenerator");

    public UniqueIdGenerator() {
        load();
    }

    private void load() {
        // Starts from 100 when nothing is stored under currentId.
        currentId = database.getConfig().getString("currentId") == null ? 100 : database.getConfig().getInt("currentId");
    }

    public int nextId() {
        database.getConfig().set("currentId", ++currentId);
        database.save();
        return currentId++;
    }
}
