#!/usr/bin/env bash
# Compiles src/main/res (+ stubs/src/main/res) and every AAR's res/ with aapt (v1, Debian package
# "aapt"), generates R.java for the app package, every AAR package and every package whose code uses
# an R class, and writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
BASE="$1"; TARGET="$2"; FRAMEWORK="$3"
AAR_DIR="$TARGET/aar"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
SOURCES="$TARGET/main-sources"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "framework-res.apk missing: apt-get install android-framework-res" >&2; exit 1; }

# unpack every AAR (copied by dependency:copy-dependencies) into its own directory
rm -rf "$AAR_DIR"; mkdir -p "$AAR_DIR"
for f in "$TARGET"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$AAR_DIR/$n"
  unzip -qo "$f" -d "$AAR_DIR/$n" && rm -rf "$AAR_DIR/$n/classes.jar" "$AAR_DIR/$n/libs"
done

RES_ARGS=(-S "$BASE/src/main/res")
[ -d "$BASE/stubs/src/main/res" ] && RES_ARGS+=(-S "$BASE/stubs/src/main/res")
PKGS=()
for d in $(ls -d "$AAR_DIR"/*/ 2>/dev/null | sort); do
  d="${d%/}"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # Make aapt2-era AAR resources digestible for aapt v1 (see sanitize-res.pl)
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi "$BASE/app/sanitize-res.pl"
    # Debian's framework-res is API 29: resources for API 30 and later name what it lacks
    rm -rf "$d"/res/*-v3[0-9]*
    # aapt v1 wants an id declared before an @id/ reference to it; aapt2 takes forward references
    find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ] && [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# the project's own R classes: every package that imports or names X.R, and the package of every
# file that uses a bare R. without importing one
for f in $(find "$SOURCES" "$BASE/stubs/src/main/java" -name '*.kt' -o -name '*.java'); do
  perl -0ne '
    my ($pkg) = /^\s*package\s+([\w.]+)/m;
    my @imp = /^\s*import\s+([\w.]+)\.R(?:\s+as\s+\w+)?\s*;?\s*$/mg;
    print "$_\n" for @imp;
    print "$1\n" while /(?<![\w.])((?:[a-z]\w*\.)+[a-z]\w*)\.R\.\w+\.\w+/g;
    (my $s = $_) =~ s/\bandroid\.R\.//g;
    print "$pkg\n" if !@imp && $pkg && $s =~ /(?<![\w.])R\.\w+\.\w+/;' "$f"
done | grep -v '^android$' | sort -u > "$TARGET/r-packages.txt"
while read -r p; do PKGS+=("$p"); done < "$TARGET/r-packages.txt"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)

rm -rf "$TARGET/generated-sources/r"; mkdir -p "$TARGET/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$TARGET/generated-sources/r" -F "$TARGET/resources.ap_"

# androidx.core's classes reference R.styleable.ColorStateListItem_android_lStar, which vanished
# with the API-29 framework: alias it to app:lStar's index so no NoSuchFieldError can happen
find "$TARGET/generated-sources/r" -name R.java -print0 | xargs -0 -r perl -0pi -e \
  's/(public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);)/$1\n        public static $2int ColorStateListItem_android_lStar = $3;/ unless /int ColorStateListItem_android_lStar\b/'

# the R classes are many and large (one full copy per package): javac alone compiles them into
# target/classes, where kotlinc and javac find them on the class path
mkdir -p "$TARGET/classes"
find "$TARGET/generated-sources/r" -name R.java > "$TARGET/r-sources.txt"
javac -J-Xmx3g -nowarn -proc:none --release 17 -d "$TARGET/classes" @"$TARGET/r-sources.txt"

CFG="$TARGET/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: $((${#RES_ARGS[@]}/2)) res dirs, $(echo "$EXTRA" | tr ':' '\n' | grep -c .) extra packages"
