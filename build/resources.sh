#!/usr/bin/env bash
# Resource step: puts each unpacked AAR's classes on the class path, links src/main/res with every AAR's res
# through Debian's aapt, compiles the R classes and writes Robolectric's test_config.properties.
set -euo pipefail
out=$1
root=$(pwd)
mkdir -p "$out/aars" "$out/classes" "$out/test-classes/com/android/tools" "$out/aar-res" "$out/generated-sources/r"
res_args=() packages=()
for aar in "$out"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aars/$name"
  [ -e "$dir/.unpacked" ] || unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  dest="$out/classes"
  test_only=false; [[ $name == monitor-* || $name == espresso-* ]] && test_only=true
  $test_only && dest="$out/test-classes"
  if [ ! -e "$dir/.unpacked" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -d "$dest"
    done
    if [ -d "$dir/res" ]; then
      rm -rf "$out/aar-res/$name" && cp -r "$dir/res" "$out/aar-res/$name"
      # aapt 1 rejects three forms in AAR res; mend the copies.
      find "$out/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$out/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  if [ -d "$out/aar-res/$name" ] && ! $test_only; then
    res_args+=(-S "$out/aar-res/$name")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
stamp=$( (ls "$out"/aar-files; cat src/main/AndroidManifest.xml $(find src/main/res -type f | sort) "$0") 2>/dev/null | md5sum | cut -d' ' -f1)
if [ "$(cat "$out/r.stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$out/generated-sources/r" "$out/r-classes" && mkdir -p "$out/generated-sources/r" "$out/r-classes"
  extra=$(IFS=:; echo "${packages[*]}")
  aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res \
    "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/app.ap_" --extra-packages "$extra"
  javac -nowarn -d "$out/r-classes" $(find "$out/generated-sources/r" -name R.java)
  echo "$stamp" > "$out/r.stamp"
fi
cp -r "$out/r-classes/." "$out/classes/"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.galvodex.powerfultool
EOF
echo "resource step: linked $out/app.ap_ with ${#packages[@]} library packages"
