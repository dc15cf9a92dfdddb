#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that dependency:copy-dependencies put in
# target/aar, puts their classes on the class paths, compiles the app's and the libraries' resources with
# Debian's aapt into R classes and target/resources.ap_, and tells Robolectric where to find them.
set -euo pipefail
t="$PWD/target"
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
packages=() resdirs=()
for aar in "$t"/aar/test/*.aar; do
  name=$(basename "$aar" .aar) out="$t/classes"
  d="$t/aar/x/$name"
  [ -e "$t/aar/main/$name.aar" ] || out="$t/test-classes"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d "$out"; done
  if [ -d "$d/res" ] && [ "$out" = "$t/classes" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    resdirs+=(-S "$d/res")
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_"
# R$drawable.java in src/main/java is the app's drawable class: drop aapt's nested one from the app's R.
python3 - "$t/generated-sources/r/sellarix/live/amoled/wallpaper/R.java" <<'PY'
import re, sys
p = sys.argv[1]; s = open(p).read()
open(p, "w").write(re.sub(r"\n    public static final class drawable \{.*?\n    \}\n", "\n", s, flags=re.S))
PY
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=sellarix.live.amoled.wallpaper
PROPS
