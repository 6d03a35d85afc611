#!/usr/bin/env bash
# Build preparation, run by Maven in generate-sources:
#  1. links src/main/java, less the files and folders named in excluded-sources.txt, into target/build-src;
#  2. unpacks the AARs that Maven copied to target/aar-files; their classes and R start target/classes afresh;
#  3. compiles src/main/res with every AAR's res/ through Debian's aapt into the resource APK and R.java;
#  4. writes Robolectric's test_config.properties that points at the manifest and that APK.
set -euo pipefail
cd "$(dirname "$0")"
T=${TARGET:-target}; PKG=${APP_PACKAGE:?}; FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

# 1. sources: an entry ending in / names a whole folder
DEST=$(mkdir -p "$T" && realpath "$T")/build-src
rm -rf "$DEST"; mkdir -p "$DEST"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) |
  awk 'FILENAME == ARGV[1] { sub(/[ \t]*#.*/, ""); if ($0 != "") { if ($0 ~ /\/$/) dirs[$0]; else files[$0] } next }
       { if ($0 in files) next; for (d in dirs) if (index($0, d) == 1) next; print }' "${EXCLUDES:-excluded-sources.txt}" - |
  (cd src/main/java && xargs -r -d "\n" cp -l --parents -t "$DEST")

# 2. AARs: their classes are unpacked once into target/aar-classes
mkdir -p "$T/aar" "$T/aar-classes"
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  [ -d "$d" ] && continue
  mkdir -p "$d"; unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/aar-classes"
  done
  rm -f "$T"/aar-classes/META-INF/MANIFEST.MF "$T"/aar-classes/META-INF/*.SF "$T"/aar-classes/META-INF/*.RSA "$T"/aar-classes/module-info.class
  # what aapt v1 rejects in aapt2-era library resources is rewritten in the unpacked copy only
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' {} +
  # aapt v1 wants an id declared (@+id) before a layout refers to it
  [ -d "$d/res" ] && find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
done

# 3. resources: the app's res first (the first -S wins), then each library's
RES_ARGS=(); PKGS=()
[ -d src/main/res ] && RES_ARGS+=(-S src/main/res)
for d in "$T"/aar/*/; do
  m="$d/AndroidManifest.xml"; [ -f "$m" ] || continue
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
  [ -d "$d/res" ] && RES_ARGS+=(-S "${d%/}/res")
  # an R class for every library that has resources or refers to some (a non-empty R.txt)
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p"); fi
done
# the app's own modules whose R the code imports
while read -r p; do [ -n "$p" ] && PKGS+=("$p"); done < r-packages.txt
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
# aapt and javac run only when the resources, the manifest or the libraries changed; R is compiled here, once,
# into target/r-classes and merged into target/classes, where kotlinc and javac find it
STAMP=$( (tar c src/main/res src/main/AndroidManifest.xml r-packages.txt 2>/dev/null; ls "$T/aar"; echo "$EXTRA") | md5sum | cut -d' ' -f1)
if [ "$(cat "$T/res.stamp" 2>/dev/null)" != "$STAMP" ] || [ ! -f "$T/resources.ap_" ]; then
  rm -rf "$T/r-src" "$T/r-classes"; mkdir -p "$T/r-src" "$T/r-classes"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -I "$FW" \
    --custom-package "$PKG" ${EXTRA:+--extra-packages "$EXTRA"} \
    -J "$T/r-src" -F "$T/resources.ap_"
  find "$T/r-src" -name R.java > "$T/r-src.list"
  javac -nowarn -encoding UTF-8 --release 17 -d "$T/r-classes" @"$T/r-src.list"
  echo "$STAMP" > "$T/res.stamp"
fi
# target/classes starts afresh each build from copies (not links: the compilers write into it) of the AARs' classes and R
rm -rf "$T/classes" "$T/test-classes"; cp -a "$T/aar-classes" "$T/classes"; cp -af "$T/r-classes/." "$T/classes/"
mkdir -p "$T/generated-test-resources/robolectric/com/android/tools"

# 4. Robolectric
cat > "$T/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<P
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$(realpath "$T/resources.ap_")
android_custom_package=$PKG
P
echo "prepare: $(find "$T/build-src" -type f | wc -l) source files, $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $PKG + ${#PKGS[@]} packages"
