#!/usr/bin/env bash
# Unpack AARs, compile resources with Debian's aapt (v1), write Robolectric's test_config.properties.
# usage: android-res.sh BASEDIR BUILDDIR APP_PACKAGE FRAMEWORK_RES_APK
set -euo pipefail
base=$1 out=$2 pkg=$3 fw=$4
aars=$out/aars
rm -rf "$aars" "$out/generated-sources/r"
mkdir -p "$aars" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

res_args=(-S "$base/src/main/res")   # first -S wins; later ones are overlays
pkgs=()

# $1 = file with ':'-separated AAR paths (from dependency:build-classpath), $2 = where classes go
unpack() {
  local list=$1 dest=$2 aar name dir p j files
  [ -s "$list" ] || return 0
  IFS=':' read -r -a files < "$list" || true   # file has no trailing newline
  for aar in "${files[@]}"; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ -d "$aars/$name" ] && continue              # test list repeats the main AARs
    dir=$aars/$name
    unzip -q -o "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
    rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/META-INF/versions" "$dest/module-info.class"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt2-only syntax -> aapt 1: <id name="x"/> must be <item type="id" name="x"/>
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
      res_args+=(-S "$dir/res")
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
  done
}
unpack "$out/aars-main.txt" "$out/classes"
unpack "$out/aars-test.txt" "$out/test-classes"

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" \
  -I "$fw" \
  -J "$out/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$out/app.ap_"

# the app's R is its own merged src/main/java/.../R.java; keep only the library packages' R files
rm -f "$out/generated-sources/r/${pkg//.//}/R.java"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=$pkg
EOF
echo "android-res: $(( ${#res_args[@]} / 2 )) res dirs, extra packages: $extra"
