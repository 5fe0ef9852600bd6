#!/usr/bin/env bash
# Glue between maven-dependency-plugin (which copies every AAR) and the compilers/aapt.
# Called by exec-maven-plugin in the generate-sources phase:
#   android-res.sh <project.basedir> <project.build.directory> <framework-res apk/jar for aapt -I>
# 0. unzips target/aars/{main,test}/*.aar into target/aars/{main,test}/x/<name>/;
# 1. merges each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#    target/test-classes (test-only AARs), so they are on kotlinc/javac/surefire class paths;
# 2. runs aapt once (with the AARs' assets): R.java for the app package and for every library package that has
#    resources (--extra-packages), plus target/android/resources.ap_ for Robolectric.
set -euo pipefail
BASE=$1 OUT=$2 FW=$3
AARS=$OUT/aars
GEN=$OUT/generated-sources/r
APK=$OUT/android/resources.ap_
MIN_SDK=${ANDROID_MIN_SDK:-24}
TARGET_SDK=${ANDROID_TARGET_SDK:-35}

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt" >&2; exit 1; }
[ -f "$FW" ] || { echo "framework resources for aapt -I not found: $FW" >&2; exit 1; }

unpack_aars() {    # $1 = dir with *.aar files (copied by maven-dependency-plugin)
  local dir=$1
  [ -d "$dir" ] || return 0
  for f in "$dir"/*.aar; do
    [ -f "$f" ] || continue
    local x="$dir/x/$(basename "$f" .aar)"
    if [ ! -d "$x" ] || [ "$f" -nt "$x" ]; then
      rm -rf "$x"; mkdir -p "$x"
      unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$x" 2>/dev/null || [ $? -eq 11 ]
    fi
  done
}
unpack_aars "$AARS/main"
unpack_aars "$AARS/test"

merge_classes() {   # $1 = dir with unpacked AARs, $2 = destination class dir
  local src=$1 dest=$2 seen=$OUT/android/kotlin-modules.$(basename "$2")
  mkdir -p "$dest" "$OUT/android"; : > "$seen"
  [ -d "$src" ] || return 0
  for aar in "$src"/x/*/; do
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] || continue
      # Kotlin finds top-level functions through META-INF/<module>.kotlin_module (it reads every
      # *.kotlin_module there): two AARs with the same module name (rxbinding 3 and 4) would
      # overwrite each other, so the second one is kept under a name of its own.
      local dups=()
      for m in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
        if grep -qxF "$m" "$seen"; then dups+=("$m"); else echo "$m" >> "$seen"; fi
      done
      local skip=('META-INF/MANIFEST.MF' 'META-INF/services/*')
      for m in "${dups[@]}"; do
        skip+=("$m"); unzip -p "$jar" "$m" > "$dest/${m%.kotlin_module}_$(basename "$aar").kotlin_module"
      done
      unzip -q -o "$jar" -x "${skip[@]}" -d "$dest" 2>/dev/null || [ $? -eq 11 ]
      # concatenate ServiceLoader files instead of overwriting them
      for s in $(unzip -Z1 "$jar" 'META-INF/services/*' 2>/dev/null | grep -v '/$'); do
        mkdir -p "$dest/META-INF/services"; unzip -p "$jar" "$s" >> "$dest/$s"; echo >> "$dest/$s"
      done
    done
  done
}

stamp=$OUT/android/classes.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$AARS" -name '*.aar' -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  rm -rf "$OUT/classes/META-INF/services" "$OUT/test-classes/META-INF/services"
  merge_classes "$AARS/main" "$OUT/classes"
  merge_classes "$AARS/test" "$OUT/test-classes"
  touch "$stamp"
fi

# ---- resources -------------------------------------------------------------------
# up to date? (nothing under res/, the manifest, the AARs, -I or these tools newer than the APK)
if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" \
     "$AARS" "$FW" "$BASE/tools" -newer "$APK" -print -quit)" ]; then
  echo "aapt: resources up to date"; exit 0
fi
# aapt (v1) does not know the 'navigation' resource type (aapt2-only). Stage a copy of the app's
# res/ with navigation*/ moved to xml*/ and @navigation/ rewritten to @xml/; R.navigation is
# added back to the generated R.java files below (same ids as R.xml).
STAGE=$OUT/android/res-app
rm -rf "$STAGE"; mkdir -p "$STAGE"; cp -r "$BASE/src/main/res/." "$STAGE/"
nav_names=()
for d in "$STAGE"/navigation*; do
  [ -d "$d" ] || continue
  q=${d#"$STAGE"/navigation}; mkdir -p "$STAGE/xml$q"
  for f in "$d"/*.xml; do
    [ -e "$STAGE/xml$q/$(basename "$f")" ] && { echo "res/navigation$q/$(basename "$f") clashes with res/xml$q" >&2; exit 1; }
    mv "$f" "$STAGE/xml$q/"; nav_names+=("$(basename "$f" .xml)")
  done
  rmdir "$d"
done
MANIFEST=$OUT/android/AndroidManifest.xml
cp "$BASE/src/main/AndroidManifest.xml" "$MANIFEST"
if [ ${#nav_names[@]} -gt 0 ]; then
  grep -rl '@navigation/' "$STAGE" "$MANIFEST" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
res_args=(-S "$STAGE")
pkgs=()
lib_res=()
for aar in "$AARS"/main/x/*/; do
  if [ -d "${aar}res" ] && [ -n "$(ls -A "${aar}res")" ]; then lib_res+=("${aar}res"); fi
  # R class only for libraries that declare resources (non-empty R.txt)
  if [ -s "${aar}R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# library res/ rewritten for aapt v1 (macros, <id>, duplicate styleable attrs)
while read -r d; do res_args+=(-S "$d"); done < <(APP_RES="$STAGE" python3 "$BASE/tools/aapt1-compat.py" "$OUT/android/res-libs" "${lib_res[@]}")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
# assets of the app and of every AAR (ThreeTenABP's time-zone database...), merged into one folder
ASSETS=$OUT/android/assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for a in "$AARS"/main/x/*/assets "$BASE/src/main/assets"; do if [ -d "$a" ]; then cp -r "$a"/. "$ASSETS"/; fi; done

rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$APK")"
aapt package -f -m --auto-add-overlay --no-crunch \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$MANIFEST" \
  -I "$FW" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -A "$ASSETS" \
  -F "$APK"
# re-create R.navigation (aliases of the R.xml ids) in every generated R.java
if [ ${#nav_names[@]} -gt 0 ]; then
  for r in $(find "$GEN" -name R.java); do
    cls="    public static final class navigation {"
    for n in $(printf '%s\n' "${nav_names[@]}" | sort -u); do
      id=$(awk -v n="$n" '/public static final class xml /{x=1} x && $0 ~ "int "n"=" {sub(/.*=/,""); sub(/;.*/,""); print; exit}' "$r")
      cls="$cls
        public static final int $n=$id;"
    done
    cls="$cls
    }"
    python3 - "$r" "$cls" <<'PY'
import sys
p, cls = sys.argv[1], sys.argv[2]
s = open(p).read().rstrip()
assert s.endswith("}")
open(p, "w").write(s[:-1] + cls + "\n}\n")
PY
  done
fi
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, $(echo "$extra" | tr ':' '\n' | wc -l) library R packages -> $APK"
