#!/usr/bin/env bash
# Copies the first commit's sources (src/main/java) into target/ for kotlinc and javac, less the
# files named in out-of-build.txt: one path a line, relative to src/main/java, "# reason" after it;
# a path that ends in / names a whole folder.
set -euo pipefail
SRC="$1"; LIST="$2"; DEST="$3"
rm -rf "$DEST"; mkdir -p "$DEST"
cd "$SRC"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort |
  awk 'NR == FNR { sub(/#.*/, ""); gsub(/[ \t]+$/, ""); if ($0 == "") next;
                   if ($0 ~ /\/$/) dirs[$0] = 1; else out[$0] = 1; next }
       { if ($0 in out) next; for (d in dirs) if (index($0, d) == 1) next; print }' "$LIST" - > "$DEST.list"
tar -cf - -T "$DEST.list" | tar -xf - -C "$DEST"
echo "sources: $(wc -l < "$DEST.list") files in the build"
