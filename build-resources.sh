#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AAR libraries onto the class path and runs Debian's
# aapt over the app's and the libraries' resources, giving R classes, the resource apk that
# Robolectric loads, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar/unpacked"
res_args=() packages=()
for aar in "$T"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/unpacked/$name
  if [ -f "$T/aar/main/$name.aar" ]; then classes=$T/classes; else classes=$T/test-classes; fi
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    # aapt v1 does not know <id name="x"/> in values xml.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' \
      -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
  fi
  [ "$classes" = "$T/classes" ] || continue
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.tormerex.mississippi
EOF
