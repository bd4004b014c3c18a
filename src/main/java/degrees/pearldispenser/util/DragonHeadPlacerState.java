/*
 * Persists a map from block position to placer name and UUID string in one NBT file per world and
 * dimension. Nothing is cached: getServerState builds a new instance on each call, and the
 * constructor reads the file. setPlacerData writes the whole map back at once, so a later
 * getServerState sees the change. Read and write failures are logged and not thrown, so callers
 * carry on with whatever data is in the map.
 */
package degrees.pearldispenser.util;

import degrees.pearldispenser.PearlDispenser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public class DragonHeadPlacerState {
    private static final String FILE_NAME = "pearl_dispenser_dragon_heads.nbt";
    /**
     * Keys come from pos.method_10062() in setPlacerData, and lookups go through class_2338
     * equality.
     */
    private final Map<class_2338, PlacerData> placerMap = new HashMap<>();
    private final File saveFile;

    private DragonHeadPlacerState(File saveFile) {
        this.saveFile = saveFile;
        load();
    }

    public static DragonHeadPlacerState getServerState(MinecraftServer server, class_5321<class_1937> dimension) {
        // The path is built from server.method_3831(), then "saves/", then the name from
        // method_27728().method_150(). In the overworld the file sits directly in that directory.
        File worldDir = new File(server.method_3831().toFile(), "saves/" + server.method_27728().method_150());
        // Positions repeat across dimensions, so each one but the overworld has its own file.
        if (dimension != class_1937.field_25179) {
            // An id of the form a:b becomes dimensions/a/b, because the colon is turned into a
            // directory separator.
            worldDir = new File(worldDir, "dimensions/" + dimension.method_29177().toString().replace(':', '/'));
        }
        File saveFile = new File(worldDir, FILE_NAME);
        return new DragonHeadPlacerState(saveFile);
    }

    private void load() {
        // A missing file leaves the map empty, so lookups return null.
        if (!saveFile.exists()) {
            return;
        }

        try (FileInputStream fis = new FileInputStream(saveFile)) {
            class_2487 tag = class_2507.method_10629(fis, class_2505.method_53898());

            // An entry that lacks any of its three keys is skipped. An exception part way through
            // keeps the entries already put into the map.
            Optional<class_2499> listOpt = tag.method_10554("placer_data");
            if (listOpt.isPresent()) {
                class_2499 list = listOpt.get();

                for (int i = 0; i < list.size(); i++) {
                    Optional<class_2487> entryOpt = list.method_10602(i);

                    if (entryOpt.isPresent()) {
                        class_2487 entryTag = entryOpt.get();

                        Optional<Long> posOpt = entryTag.method_10537("pos");
                        Optional<String> nameOpt = entryTag.method_10558("playerName");
                        Optional<String> uuidOpt = entryTag.method_10558("playerUuid");

                        if (posOpt.isPresent() && nameOpt.isPresent() && uuidOpt.isPresent()) {
                            // Positions are stored as the long from method_10063 and turned back
                            // into a position with method_10092.
                            class_2338 pos = class_2338.method_10092(posOpt.get());
                            String playerName = nameOpt.get();
                            String playerUuid = uuidOpt.get();

                            placerMap.put(pos, new PlacerData(playerName, playerUuid));
                        }
                    }
                }
            }
        } catch (Exception e) {
            PearlDispenser.LOGGER.error("Failed to load dragon head placer data", e);
        }
    }

    /**
     * Writes every entry, creating parent directories first, so the first save in a new dimension
     * folder succeeds.
     */
    public void save() {
        try {
            class_2487 tag = new class_2487();
            class_2499 list = new class_2499();

            for (Map.Entry<class_2338, PlacerData> entry : placerMap.entrySet()) {
                class_2487 entryTag = new class_2487();
                entryTag.method_10544("pos", entry.getKey().method_10063());
                entryTag.method_10582("playerName", entry.getValue().playerName());
                entryTag.method_10582("playerUuid", entry.getValue().playerUuid());
                list.add(entryTag);
            }

            tag.method_10566("placer_data", list);

            saveFile.getParentFile().mkdirs();

            try (FileOutputStream fos = new FileOutputStream(saveFile)) {
                class_2507.method_10634(tag, fos);
            }
        } catch (Exception e) {
            PearlDispenser.LOGGER.error("Failed to save dragon head placer data", e);
        }
    }

    public void setPlacerData(class_2338 pos, String playerName, UUID playerUuid) {
        // An entry already at the same position is replaced. The UUID is stored as a string and
        // parsed again by the reader.
        placerMap.put(pos.method_10062(), new PlacerData(playerName, playerUuid.toString()));
        save();
    }

    /**
     * Returns null when no entry exists for the position.
     */
    public PlacerData getPlacerData(class_2338 pos) {
        return placerMap.get(pos);
    }

    /**
     * The UUID is kept as a string, so a value loaded from a file may not parse, and callers
     * handle that.
     */
    public record PlacerData(String playerName, String playerUuid) {
    }
}
