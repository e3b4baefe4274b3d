#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AARs that Maven copied to
# target/aar on the class paths, links the app's and the AARs' resources with Debian's aapt, and
# writes the config by which Robolectric finds the manifest and the linked resources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar/x $t/generated-sources/aapt
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/aapt $t/aar/x
res=()
pkgs=()
for aar in $t/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/x/$name
  unzip -qo "$aar" -d "$dir"
  if [ -f "$t/aar/main/$name.aar" ]; then out=$t/classes; else out=$t/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
  done
  if [ "$out" = $t/classes ] && [ -d "$dir/res" ]; then
    for xml in "$dir"/res/values*/*.xml; do
      [ -f "$xml" ] || continue
      sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item name="\1" type="id"/>#g; /<attr name="android:lStar"[^>]*\/>/d' "$xml"
    done
    res+=(-S "$dir/res")
  fi
  if [ "$out" = $t/classes ] && [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $t/generated-sources/aapt -F $t/resources.ap_
# The committed R classes, with their pinned ids, are the ones compiled.
rm -f $t/generated-sources/aapt/com/lanlalix/engine/R.java $t/generated-sources/aapt/androidx/lifecycle/process/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.lanlalix.engine
PROPS
