/*
 * Holds the client-side display settings in memory and mirrors them to hotbarscale.json in the
 * loader's config directory. Call load before relying on on-disk values; until then, and whenever
 * the file is missing or unreadable, the field defaults are used and written back. Each numeric
 * setter snaps its input onto a fixed grid: quarter steps for the main scales, tenths for the
 * potion scale and hundredths for positions. Each setter saves only when the stored value actually
 * changes. The slider helpers map between that grid and a 0–1 slider position, and scaleText
 * formats values for labels.
 */
package com.torteza.hotbarscale;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;

public final class HotbarScaleConfig {
    /**
     * Pretty printing keeps the saved file readable; load reads the file back with JsonParser, not
     * with this instance.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static final double MIN_SCALE = 1.0;
    private static final double MAX_SCALE = 3.0;
    /**
     * The main scales use a quarter-step grid from 1.0 to 3.0, which gives nine settings: 1, 1.25,
     * …, 3.
     */
    private static final double STEP = 1.0 / 4.0;
    private static final double MIN_POTION_SCALE = 0.5;
    private static final double MAX_POTION_SCALE = 3.0;
    /**
     * The potion scale uses tenths from 0.5 to 3.0, which gives 26 settings.
     */
    private static final double POTION_SCALE_STEP = 1.0 / 10.0;

    /**
     * Resolved once when the object is built, so FabricLoader has to be available at that point.
     */
    private final Path path = FabricLoader.getInstance().getConfigDir().resolve("hotbarscale.json");

    private boolean enabled = true;
    private boolean showArmorDurabilityNumbers = true;
    private boolean showPotionHud = true;
    private double hotbarScale = 2.5;
    private double hudScale = 2.5;
    private double crosshairScale = 1.5;
    private double potionHudScale = 1.0;
    /**
     * Positions are fractions from 0 to 1, stored to hundredths.
     */
    private double potionHudX = 1.0;
    private double potionHudY = 0.0;

    public void load() {
        // A missing file just gets the current defaults written out.
        if (!Files.exists(path)) {
            save();
            return;
        }

        // Keys absent from the file keep their current values, so partial files are accepted. Each
        // numeric value goes through the same normalizer its setter uses, so out-of-range or
        // off-grid values are corrected on load.
        try (BufferedReader reader = Files.newBufferedReader(path)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            if (json.has("enabled")) {
                enabled = json.get("enabled").getAsBoolean();
            }
            if (json.has("showArmorDurabilityNumbers")) {
                showArmorDurabilityNumbers = json.get("showArmorDurabilityNumbers").getAsBoolean();
            }
            if (json.has("showPotionHud")) {
                showPotionHud = json.get("showPotionHud").getAsBoolean();
            }
            // The key "scale" is read first and then overridden by "hotbarScale" when both exist.
            // save writes both keys with the same value.
            if (json.has("scale")) {
                hotbarScale = normalize(json.get("scale").getAsDouble());
            }
            if (json.has("hotbarScale")) {
                hotbarScale = normalize(json.get("hotbarScale").getAsDouble());
            }
            if (json.has("hudScale")) {
                hudScale = normalize(json.get("hudScale").getAsDouble());
            }
            if (json.has("crosshairScale")) {
                crosshairScale = normalize(json.get("crosshairScale").getAsDouble());
            }
            if (json.has("potionHudScale")) {
                potionHudScale = normalizePotionScale(json.get("potionHudScale").getAsDouble());
            }
            if (json.has("potionHudX")) {
                potionHudX = normalizePosition(json.get("potionHudX").getAsDouble());
            }
            if (json.has("potionHudY")) {
                potionHudY = normalizePosition(json.get("potionHudY").getAsDouble());
            }
        } catch (RuntimeException | IOException ignored) {
            // Malformed JSON, an empty file, a non-object root or a value of the wrong type all
            // end up here. Everything is reset, including fields already read above, and the file
            // is rewritten. These values mirror the field initializers and must be changed
            // together with them.
            enabled = true;
            showArmorDurabilityNumbers = true;
            showPotionHud = true;
            hotbarScale = 2.5;
            hudScale = 2.5;
            crosshairScale = 1.5;
            potionHudScale = 1.0;
            potionHudX = 1.0;
            potionHudY = 0.0;
            save();
        }
    }

    public void save() {
        // The whole document is rebuilt on each call, so every save rewrites all keys from the
        // in-memory fields.
        JsonObject json = new JsonObject();
        json.addProperty("enabled", enabled);
        json.addProperty("showArmorDurabilityNumbers", showArmorDurabilityNumbers);
        json.addProperty("showPotionHud", showPotionHud);
        json.addProperty("scale", hotbarScale);
        json.addProperty("hotbarScale", hotbarScale);
        json.addProperty("hudScale", hudScale);
        json.addProperty("crosshairScale", crosshairScale);
        json.addProperty("potionHudScale", potionHudScale);
        json.addProperty("potionHudX", potionHudX);
        json.addProperty("potionHudY", potionHudY);

        try {
            // Creates the config directory if needed. An IOException here or while writing is
            // swallowed, which leaves the settings changed in memory but not on disk.
            Files.createDirectories(path.getParent());
            try (BufferedWriter writer = Files.newBufferedWriter(path)) {
                GSON.toJson(json, writer);
            }
        } catch (IOException ignored) {
        }
    }

    public boolean enabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // Saves only on an actual change; the other boolean setters follow the same pattern.
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        save();
    }

    public boolean showArmorDurabilityNumbers() {
        return showArmorDurabilityNumbers;
    }

    public void setShowArmorDurabilityNumbers(boolean show) {
        if (showArmorDurabilityNumbers == show) {
            return;
        }
        showArmorDurabilityNumbers = show;
        save();
    }

    public boolean showPotionHud() {
        return showPotionHud;
    }

    public void setShowPotionHud(boolean show) {
        if (showPotionHud == show) {
            return;
        }
        showPotionHud = show;
        save();
    }

    public double scale() {
        return hotbarScale;
    }

    /**
     * Same as setHotbarScale: "scale" and the hotbar scale are one value.
     */
    public void setScale(double scale) {
        setHotbarScale(scale);
    }

    public double toSliderValue() {
        return toSliderValue(hotbarScale);
    }

    /**
     * Maps a 0–1 slider position onto 1.0–3.0 and snaps it, e.g. 0.6 → 2.2 → 2.25.
     */
    public double fromSliderValue(double value) {
        return normalize(MIN_SCALE + value * (MAX_SCALE - MIN_SCALE));
    }

    public String scaleText() {
        return scaleText(hotbarScale);
    }

    public double hotbarScale() {
        return hotbarScale;
    }

    public void setHotbarScale(double scale) {
        double normalized = normalize(scale);
        // The comparison happens after snapping. An input that rounds to the current step, like
        // 2.3 when 2.25 is stored, neither changes the value nor rewrites the file.
        if (Double.compare(hotbarScale, normalized) != 0) {
            hotbarScale = normalized;
            save();
        }
    }

    public double hudScale() {
        return hudScale;
    }

    public void setHudScale(double scale) {
        double normalized = normalize(scale);
        if (Double.compare(hudScale, normalized) != 0) {
            hudScale = normalized;
            save();
        }
    }

    public double crosshairScale() {
        return crosshairScale;
    }

    public void setCrosshairScale(double scale) {
        double normalized = normalize(scale);
        if (Double.compare(crosshairScale, normalized) != 0) {
            crosshairScale = normalized;
            save();
        }
    }

    public double potionHudScale() {
        return potionHudScale;
    }

    public void setPotionHudScale(double scale) {
        double normalized = normalizePotionScale(scale);
        if (Double.compare(potionHudScale, normalized) != 0) {
            potionHudScale = normalized;
            save();
        }
    }

    public double potionScaleToSliderValue(double scale) {
        // The inverse of potionScaleFromSliderValue, without snapping; the default 1.0 gives (1.0
        // − 0.5) / 2.5 = 0.2.
        return (scale - MIN_POTION_SCALE) / (MAX_POTION_SCALE - MIN_POTION_SCALE);
    }

    public double potionScaleFromSliderValue(double value) {
        return normalizePotionScale(MIN_POTION_SCALE + value * (MAX_POTION_SCALE - MIN_POTION_SCALE));
    }

    public double potionHudX() {
        return potionHudX;
    }

    public void setPotionHudX(double position) {
        double normalized = normalizePosition(position);
        if (Double.compare(potionHudX, normalized) != 0) {
            potionHudX = normalized;
            save();
        }
    }

    public double potionHudY() {
        return potionHudY;
    }

    public void setPotionHudY(double position) {
        double normalized = normalizePosition(position);
        if (Double.compare(potionHudY, normalized) != 0) {
            potionHudY = normalized;
            save();
        }
    }

    /**
     * Shared by all three main scales because they use the same range; 2.5 maps to 0.75.
     */
    public double toSliderValue(double scale) {
        return (scale - MIN_SCALE) / (MAX_SCALE - MIN_SCALE);
    }

    public String scaleText(double scale) {
        // Locale.ROOT guarantees a '.' separator, so the regexes match. Trailing zeros and then a
        // bare dot are stripped: 2.50 → "2.5", 3.00 → "3." → "3", while 2.25 stays as it is.
        return String.format(Locale.ROOT, "%.2f", scale).replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    private static double normalize(double value) {
        // Clamps to 1.0–3.0, then rounds to the nearest quarter counted from 1.0: 2.6 → 1.6 / 0.25
        // = 6.4 → 6 → 2.5. NaN passes through the clamp and Math.round turns it into 0, so NaN
        // becomes 1.0.
        double clamped = Math.max(MIN_SCALE, Math.min(MAX_SCALE, value));
        return MIN_SCALE + Math.round((clamped - MIN_SCALE) / STEP) * STEP;
    }

    private static double normalizePotionScale(double value) {
        // Same scheme with tenths counted from 0.5: 1.26 → 0.76 / 0.1 = 7.6 → 8 → 1.3.
        double clamped = Math.max(MIN_POTION_SCALE, Math.min(MAX_POTION_SCALE, value));
        return MIN_POTION_SCALE + Math.round((clamped - MIN_POTION_SCALE) / POTION_SCALE_STEP) * POTION_SCALE_STEP;
    }

    private static double normalizePosition(double value) {
        // Clamps to 0–1 and rounds to two decimals: 0.456 → 45.6 → 46 → 0.46.
        double clamped = Math.max(0.0, Math.min(1.0, value));
        return Math.round(clamped * 100.0) / 100.0;
    }
}
