#!/usr/bin/env bash
# The Android part of the build, run by Maven at generate-sources from the project root:
# unpacks each AAR's classes.jar into target/classes, links the app's and the AARs' resources
# with aapt2 into target/resources.ap_ and R.java, and points Robolectric at them.
# Argument: framework-res.apk.
set -euo pipefail
framework=$1
target=$PWD/target

rm -rf "$target/aar" "$target/generated-sources/r" "$target/res"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/res" "$target/classes"

packages=()
flats=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # This aapt2 (Android 10) reads neither qualifiers past API 29 nor android:lStar.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
    grep -rl 'android:lStar' "$dir/res" | xargs -r sed -i '/android:lStar/d' || true
    aapt2 compile --dir "$dir/res" -o "$target/res/$name.flata"
    flats+=(-R "$target/res/$name.flata")
  fi
done

aapt2 compile --dir src/main/res -o "$target/res/app.flata"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'net.raltatia.accessibility_shortcut' | paste -sd:)
aapt2 link -I "$framework" --auto-add-overlay --manifest src/main/AndroidManifest.xml \
  --extra-packages "$extra" --java "$target/generated-sources/r" -o "$target/resources.ap_" \
  "${flats[@]}" -R "$target/res/app.flata"

# androidx.core reads R.styleable.ColorStateListItem_android_lStar, which was cut above.
grep -rl 'ColorStateListItem_lStar' "$target/generated-sources/r" | while read -r r; do
  sed -i 's/^\(\s*public static \(final \)\?int ColorStateListItem_lStar=\(.*\);\)$/\1\n      public static final int ColorStateListItem_android_lStar=\3;/' "$r"
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=net.raltatia.accessibility_shortcut
EOF
